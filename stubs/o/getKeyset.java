// SKELETON: to be completed by issue 8
package o;

public class getKeyset {
}
