/*
 * Passes the task and sequence to its superclass constructor and keeps the strategy alongside
 * them.
 */
package app.util2;

public final class SplittingIterator extends com.google.android.gms.internal.common.c_2 {
  public final j2.a_2 strategy;

  public SplittingIterator(j2.a_2 strategy, UnityVersionTask task, CharSequence toSplit) {
    super(task, toSplit);
    this.strategy = strategy;
  }
}
