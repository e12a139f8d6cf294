package androidx.databinding;

/**
 * The merged data-binding mapper that DataBindingUtil creates: it starts from the app's own
 * mapper, which adds the mappers of the modules and libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torritor.cyvezo.DataBinderMapperImpl());
    addMapper(new app.binding.viewer.ViewerOverlayBinderMapper());
    addMapper(new premium.settings.DataBinderMapperImpl());
    addMapper(new premium.databinding.PremiumTopBinderMapper());
    addMapper(new databinding.AdPageBinding.Mapper());
    addMapper(new com.torritor.cyvezo.presentation.viewer.horizontal.page.view.PageBinderMapper());
    addMapper(new app.binding3.PremiumPlanBinderMapper());
    addMapper(new jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerBinding.Mapper());
    addMapper(new databinding.FragmentVerticalViewerBinding.Mapper());
    addMapper(new jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailItemBinderMapper());
    addMapper(new app.databinding.DetailActionBinderMapper());
  }
}
