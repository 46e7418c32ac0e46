// SKELETON: to be completed by issue 6
package androidx.work;

public abstract class Worker {
}
