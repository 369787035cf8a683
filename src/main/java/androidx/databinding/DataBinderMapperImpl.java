package androidx.databinding;

import app.binding.LayoutBinderMapper;

/**
 * The mapper that DataBindingUtil loads by name; an Android build generates it. It hands every
 * layout to the app's own mapper, app.binding.LayoutBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The only mapper added, so every layout lookup goes to the app's mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new LayoutBinderMapper());
    }
}
