// Stand-in for Firebase Auth's AuthResult: a sign-in's result, whose success is all the app reads.
package o;

public class ModuleDescriptor {
}
