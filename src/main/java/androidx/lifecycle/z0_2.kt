package androidx.lifecycle

/** ViewModelStoreOwner under the name the shrunk billing screen casts its activity to. */
typealias z0_2 = ViewModelStoreOwner
