// SKELETON: to be completed by issue 5
package o;

public class UO {
    public Jo<Void> IconCompatParcelizer(Vl model) {
        return new Jn<Void>().RemoteActionCompatParcelizer;
    }
}
