// SKELETON: to be completed by issue 5
package o;

public final class Yq$6 implements Jg {
    public Yq$6(Yq presenter, int position) {
    }

    @Override
    public void read(Object result) {
    }
}
