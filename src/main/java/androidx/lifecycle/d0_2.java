package androidx.lifecycle;

/**
 * MutableLiveData under its shrunk name: j = setValue, d = observe.
 */
public class d0_2<T> extends MutableLiveData<T> {
    public void j(T value) {
        setValue(value);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
