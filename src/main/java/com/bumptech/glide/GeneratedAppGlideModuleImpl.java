package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import jp.co.jalvozo.cyvezo.core.view.glide.CyveZoGlideModule;

/**
 * The class Glide's annotation processor writes for the app's AppGlideModule: Glide looks it up by
 * this name at start and hands it its options and registry, so CyveZoGlideModule's loader
 * (ImageUriTemplate) and decoder (GpBitmapDecoder) take part in every load.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
   private final CyveZoGlideModule appGlideModule;

   public GeneratedAppGlideModuleImpl(Context context) {
      appGlideModule = new CyveZoGlideModule();
   }

   @Override
   public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
      appGlideModule.applyOptions(context, builder);
   }

   @Override
   public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
      appGlideModule.registerComponents(context, glide, registry);
   }

   @Override
   public boolean isManifestParsingEnabled() {
      return appGlideModule.isManifestParsingEnabled();
   }
}
