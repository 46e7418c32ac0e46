// Stand-in for Firebase Storage's get-metadata task: reads the object's metadata into the
// completion source; fails when there is no such object.
package o;

public class Sr implements Runnable {
    private final Sv reference;
    private final Jn<Sq> source;

    public Sr(Sv reference, Jn<Sq> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(reference.metadata());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
