// SKELETON: to be completed by issue 8
package o;

public class Sr implements Runnable {
    public Sr(Sv reference, Jn<Sq> source) {
    }

    @Override
    public void run() {
    }
}
