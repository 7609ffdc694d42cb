/*
 * Resolves data-binding classes for this module's layouts. A layout resource id is mapped to a
 * small internal index, the root view's tag is checked against the expected tag string, and then
 * the matching binding is built. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString gives names for binding variable ids. collectDependencies chains in the base
 * adapters mapper so that its bindings also resolve.
 */
package br.com.jalrelix.imoveis.resultpage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import deduplication.DeduplicationActivityBinding;
import resultpage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to an internal index. SparseIntArray.get returns 0 for an unknown
   * id, and both getDataBinder methods treat 0 as "no binding here".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);
  
  static {
    layoutIds.put(R.layout.deduplication_activity, 1);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(1);
    deps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return deps;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    return BrIdLookup.brNames.get(id);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View oneView,
      int localizedLayoutId) {
    int layoutId = layoutIds.get(localizedLayoutId);
    if(layoutId > 0) {
      Object tag = oneView.getTag();
      if(tag == null)
        throw new RuntimeException("view must have a tag");
      switch(layoutId) {
        
        case 1:  
          // The tag must match this string exactly. A tagged view whose tag differs causes an
          // exception here rather than a null result.
          if("layout/deduplication_activity_0".equals(tag))
            return new DeduplicationActivityBinding(component, oneView);
          throw new IllegalArgumentException("The tag for deduplication_activity is invalid. Received: " + tag);
        
        }
      }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, the same value that means "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int localizedLayoutId) {
    // An empty or null array returns null before any lookup. For a known layout, the first view's
    // tag is checked, and then the switch matches no case, so null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int layoutId = layoutIds.get(localizedLayoutId);
    if(layoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null)
        throw new RuntimeException("view must have a tag");
      switch(layoutId) {
        }
      }
    return null;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<>(1);
      // Only id 0 has a name. SparseArray.get returns null for any other id.
      brNames.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
    static {
      sKeys.put("layout/deduplication_activity_0", R.layout.deduplication_activity);
    }
  }
}
