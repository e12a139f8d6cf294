package jp.co.jalvozo.cyvezo.feature.notification;

/**
 * The service component implements this to set the fields of CyveZoFirebaseMessagingService.
 */
public interface CyveZoFirebaseMessagingServiceInjector {
  void inject(CyveZoFirebaseMessagingService service);
}
