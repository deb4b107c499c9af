/*
 * Converts a typed amount into its Chinese uppercase money wording when the button is pressed.
 * Text that is not a number, or an amount out of range, shows a toast instead.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount → Chinese uppercase amount, e.g. 1234.56 → 壹仟贰佰叁拾肆元伍角陆分.
 */
public class UpperCaseTransfromActivity extends BaseActivity {
    /**
     * Indexed by digit value, so DIGITS.charAt(3) is 叁.
     */
    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    /**
     * The word after each group of four yuan digits, counted from the right.
     */
    private static final String[] GROUPS = {"", "万", "亿", "万亿"};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_upper_case;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white, true);
        EditText input = findViewById(R.id.upper_input);
        TextView result = findViewById(R.id.upper_result);
        findViewById(R.id.upper_transfer).setOnClickListener(v -> {
            String amount = input.getText().toString().trim();
            if (amount.isEmpty()) {
                showToastLong("请输入金额");
                return;
            }
            try {
                result.setText(toUpperCase(new BigDecimal(amount)));
            } catch (IllegalArgumentException | ArithmeticException e) {
                showToastLong("请输入正确的金额");
            }
        });
    }

    @Override
    protected void initData() {
    }

    /** Rounded to the fen; a negative amount or one of 10^16 yuan and more is refused. */
    public static String toUpperCase(BigDecimal amount) {
        // Rounds half up to two decimals and counts in fen, so 12.345 becomes 1235. longValueExact
        // throws ArithmeticException when the value does not fit in a long.
        long fen = amount.setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        // Keeps the yuan part to at most 16 digits, the most the four GROUPS entries cover.
        if (fen < 0 || fen / 100 >= 10_000_000_000_000_000L) {
            throw new IllegalArgumentException("amount out of range");
        }
        StringBuilder sb = new StringBuilder();
        String yuan = Long.toString(fen / 100);
        boolean zero = false;
        boolean groupUsed = false;
        for (int i = 0; i < yuan.length(); i++) {
            int digit = yuan.charAt(i) - '0';
            int pos = yuan.length() - 1 - i;
            // A zero only notes that 零 is owed before the next non-zero digit, and only after
            // something has been written. Runs of zeros therefore collapse into one 零, and
            // trailing zeros add none: 1000 gives 壹仟.
            if (digit == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append('零');
                }
                sb.append(DIGITS.charAt(digit)).append(UNITS[pos % 4]);
                zero = false;
                groupUsed = true;
            }
            // The group word is added at each group's last digit, and only if that group had a
            // non-zero digit: 100000000 gives 壹亿 with no 万, and 10010000 gives 壹仟零壹万.
            if (pos % 4 == 0 && groupUsed) {
                sb.append(GROUPS[pos / 4]);
                groupUsed = false;
            }
        }
        int jiao = (int) (fen / 10 % 10);
        int f = (int) (fen % 10);
        if (sb.length() > 0) {
            sb.append('元');
        }
        // Whole amounts end in 整, and an amount of zero fen gives 零元整.
        if (jiao == 0 && f == 0) {
            return sb.length() > 0 ? sb + "整" : "零元整";
        }
        // When there are yuan but no jiao, 零 fills the jiao place: 1.05 gives 壹元零伍分, while 0.05
        // gives only 伍分, because no yuan were written.
        if (jiao > 0) {
            sb.append(DIGITS.charAt(jiao)).append('角');
        } else if (sb.length() > 0) {
            sb.append('零');
        }
        if (f > 0) {
            sb.append(DIGITS.charAt(f)).append('分');
        }
        return sb.toString();
    }
}
