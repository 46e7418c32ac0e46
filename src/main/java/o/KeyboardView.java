package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.view.View;

import com.ralvifen.keyboard.translate.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The keyboard view: rows of keys drawn in the saved theme (background colour or the custom
 * background image, key colours, key type 1–3 and label scale).
 */
public class KeyboardView extends View {
    private static final String[] LETTERS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    /** Colour of the function-key labels. */
    public int functionLabelColor;
    /** Colour of the key faces (drawn translucent). */
    public int keyFaceColor;
    /** Colour of the letter labels. */
    public int labelColor;
    /** Background colour, shown when there is no custom background image. */
    public int backgroundColor;
    private int keyType;
    private float labelScale;
    private Bitmap image;
    private String[][] rows;
    private final Paint face = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KeyboardView(Context context) {
        super(context);
        text.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Reads the saved theme; without a custom background the layout (skin id) gives it: a built-in
     * layout's own colour (keyboard_layout_colors), or a shade of its id for a skin.
     */
    void load(int layout) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int[] builtIn = getResources().getIntArray(R.array.keyboard_layout_colors);
        backgroundColor = prefs.getBoolean("IsCustom_bg_color_key", false)
                ? prefs.getInt("bg_color_key", Color.parseColor("#6666ff"))
                : layout >= 0 && layout < builtIn.length ? builtIn[layout]
                : Color.HSVToColor(new float[]{layout * 25 % 360, 0.4f, 0.3f});
        keyType = prefs.getInt("type_key", 0);
        int keyColor = prefs.getInt("colorwin", Color.WHITE);
        boolean custom = prefs.getBoolean("IsCustom_color_key", false);
        labelColor = keyColor;
        keyFaceColor =
                custom ? keyColor : parse(prefs.getString("Key_hint_color", null), keyColor);
        functionLabelColor = custom ? keyColor : parse(prefs.getString("Key_func_color", null), keyColor);
        labelScale = Float.parseFloat(prefs.getString("pref_label_scale", "1"));
        reloadBackgroundImage();
    }

    /** Sets the letter rows and whether a voice key is shown. */
    void setRows(boolean voiceKey) {
        rows = new String[4][];
        rows[0] = LETTERS[0].split("");
        rows[1] = LETTERS[1].split("");
        String[] third = LETTERS[2].split("");
        rows[2] = new String[third.length + 2];
        rows[2][0] = "⇧";
        System.arraycopy(third, 0, rows[2], 1, third.length);
        rows[2][third.length + 1] = "⌫";
        rows[3] = new String[]{"123", voiceKey ? "🎤" : ",", " ", ".", "↵"};
        requestLayout();
        invalidate();
    }

    /** Applies a background colour and a key type. */
    public void setBackgroundAndKeyType(int backgroundColor, int keyType) {
        this.backgroundColor = backgroundColor;
        this.keyType = keyType;
        invalidate();
    }

    /** Reloads the custom background image kbdzpic.png, used while IsCustom_bg_keyboard is set. */
    public void reloadBackgroundImage() {
        image = null;
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("IsCustom_bg_keyboard", false)) {
            try (InputStream in = getContext().openFileInput("kbdzpic.png")) {
                image = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // No image saved: the background colour shows.
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, rows.length * dp(50));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            canvas.drawBitmap(image, null, new RectF(0, 0, getWidth(), getHeight()), null);
        } else {
            canvas.drawColor(backgroundColor);
        }
        float rowHeight = getHeight() / (float) rows.length;
        float unit = getWidth() / 10f;
        float gap = dp(3);
        face.setColor(0x55000000 | (keyFaceColor & 0xFFFFFF));
        text.setTextSize(rowHeight * 0.45f * labelScale);
        for (int r = 0; r < rows.length; r++) {
            float units = rows[r].length + (r == 3 ? 3 : 0);
            float x = (getWidth() - units * unit) / 2;
            for (String label : rows[r]) {
                float width = (label.equals(" ") ? 4 : 1) * unit;
                RectF box = new RectF(x + gap, r * rowHeight + gap, x + width - gap, (r + 1) * rowHeight - gap);
                if (keyType == 1) {
                    canvas.drawRoundRect(box, rowHeight / 4, rowHeight / 4, face);
                } else if (keyType == 3) {
                    canvas.drawOval(box, face);
                } else {
                    canvas.drawRect(box, face);
                }
                boolean function = label.length() > 1 || "⇧⌫↵".contains(label);
                text.setColor(function ? functionLabelColor : labelColor);
                canvas.drawText(label, box.centerX(), box.centerY() - (text.ascent() + text.descent()) / 2, text);
                x += width;
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static int parse(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
