// Stand-in for AndroidX AppCompatActivity under its readable name: the same class as
// androidx.appcompat.app.AppCompatActivity.
package o;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
