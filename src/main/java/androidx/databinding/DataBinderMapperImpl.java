/*
 * Registers the app package's mapper at construction; MergedDataBinderMapper then consults it for
 * every binding lookup.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's mapper and, through it, the core's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new banking.icloudServices.ekikrit.DataBinderMapperImpl());
    }
}
