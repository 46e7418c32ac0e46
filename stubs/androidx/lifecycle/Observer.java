// Stand-in for AndroidX lifecycle's Observer: hears each new value of a LiveData.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
