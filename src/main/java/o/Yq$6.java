package o;

/** Success listener of a model delete: tells the presenter's callback the row's position. */
public final class Yq$6 implements Jg {
    private final Yq presenter;
    private final int position;

    public Yq$6(Yq presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void read(Object result) {
        presenter.callback.read(position);
    }
}
