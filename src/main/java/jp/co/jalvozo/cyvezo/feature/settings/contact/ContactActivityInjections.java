/*
 * Sets a ContactPresenter on a ContactActivity by writing the activity's non-private presenter
 * field directly.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact;

public final class ContactActivityInjections {
  public static void setEntryPoint(ContactActivity activity, ContactPresenter entryPoint) {
    activity.presenter = entryPoint;
  }
}
