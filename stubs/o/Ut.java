// SKELETON: to be completed by issue 5
package o;

import java.util.HashMap;
import java.util.Map;

public class Ut {
    public final Map<Class<?>, ManagerProvider> RemoteActionCompatParcelizer = new HashMap<>();

    public interface ManagerProvider {
        Object IconCompatParcelizer();
    }
}
