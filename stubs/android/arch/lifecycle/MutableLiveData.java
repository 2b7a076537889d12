/*
 * Stand-in for android.arch.lifecycle (Android Architecture Components), which support library 28
 * links against and which Maven Central does not serve. Only the members that support 28 calls.
 */
package android.arch.lifecycle;

/**
 * postValue stays protected here, unlike the real class, which makes it public.
 */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
