package dagger.hilt.android.internal.managers;

/**
 * Test-only: public names for Hilt's package-private entry points, so a hand-built test component
 * (ShellTestApp) can implement them the way the app's generated component does.
 */
public final class HiltTestEntryPoints {
  public interface RetainedComponentBuilder
      extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {}

  public interface RetainedLifecycle
      extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {}

  private HiltTestEntryPoints() {}
}
