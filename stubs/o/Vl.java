// SKELETON: to be completed by issue 5
package o;

public class Vl {
    public Vl(String language, byte unused) {
    }

    public static class read {
        public String write;

        public read(String language) {
            write = language;
        }
    }
}
