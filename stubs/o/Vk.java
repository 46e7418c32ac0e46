// SKELETON: to be completed by issue 5
package o;

public final class Vk {
    public static String write(String code) {
        return code;
    }
}
