/*
 * Data-binding registry for this module: it maps the component_loading layout to
 * LottieAnimationDataBinding after checking the root view's tag, translates binding ids and layout
 * names, and chains the androidx base-adapters mapper as a dependency. The static lookup tables
 * are filled in class initializers and are only read afterwards.
 */
package br.com.jalrelix.imoveis.base.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.LottieAnimationDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to an internal index; SparseIntArray.get returns 0 for unmapped ids,
   * so index 0 means "unknown layout".
   */
  public static final SparseIntArray layoutIdByIndex = new SparseIntArray(1);

  static {
    layoutIdByIndex.put(R.layout.component_loading, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> listMappers = new ArrayList<DataBinderMapper>(1);
    // Declares the base-adapters mapper as a dependency so the framework also consults it for its
    // own bindings.
    listMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return listMappers;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIds.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    final int indexKey = layoutIdByIndex.get(layoutId);
    // Layouts not in the table skip all checks and yield null.
    if(indexKey > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(indexKey) {

        case 1: {
          // The tag must match exactly; any other tag throws IllegalArgumentException quoting the
          // received value.
          if("layout/component_loading_0".equals(tag)) {
            return new LottieAnimationDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null name and an unregistered name both give 0, the same "not found" value used by
    // layoutIdByIndex.
    if(key == null) {
      return 0;
    }
    final Integer layoutId = LayoutIds.layoutNameToId.get(key);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No multi-root binding is ever created; for a known layout the first view must still carry a
    // tag, else RuntimeException.
    if(layoutIdByIndex.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Only id 0, named "_all", is registered; SparseArray.get returns null for any other id.
      brIdNames.put(0, "_all");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(1);

    static {
      layoutNameToId.put("layout/component_loading_0", R.layout.component_loading);
    }
  }
}
