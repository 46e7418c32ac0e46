// Stand-in for AndroidX AppCompatActivity under its readable name: the same class as
// ComponentActivity$3.
package o;

public class BaseActivity extends ComponentActivity$3 {
}
