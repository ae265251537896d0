package androidx.lifecycle;

/**
 * MutableLiveData under its shrunk name: j = setValue.
 */
public class d0_2<T> extends MutableLiveData<T> {
    public void j(T value) {
        setValue(value);
    }
}
