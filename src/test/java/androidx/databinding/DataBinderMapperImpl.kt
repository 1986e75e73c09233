package androidx.databinding

/**
 * Bridge for tests until com.garrilix.ddsd compiles on this branch (its mapper collects these and
 * is added too once present): delete when src/main's androidx.databinding.DataBinderMapperImpl compiles.
 */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        runCatching { addMapper(Class.forName("com.garrilix.ddsd.DataBinderMapperImpl").newInstance() as DataBinderMapper) }
        addMapper(com.garrilix.answer.DataBinderMapperImpl())
        addMapper(com.garrilix.walk.DataBinderMapperImpl())
        addMapper(com.example.library_mvvm.DataBinderMapperImpl())
    }
}
