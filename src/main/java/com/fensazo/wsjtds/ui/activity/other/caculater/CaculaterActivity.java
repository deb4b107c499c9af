/*
 * Evaluates a typed arithmetic expression and shows its value as plain decimal text. Division by
 * zero or a malformed expression shows a toast instead. Parsing and evaluation happen together in
 * one left-to-right pass in calculate.
 */
package com.fensazo.wsjtds.ui.activity.other.caculater;

import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Calculator: an expression of numbers with + - * / (* and / first) → its value.
 */
public class CaculaterActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_caculater;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white, true);
        EditText input = findViewById(R.id.calc_input);
        TextView result = findViewById(R.id.calc_result);
        findViewById(R.id.calc_equal).setOnClickListener(v -> {
            String expression = input.getText().toString();
            if (expression.trim().isEmpty()) {
                showToastLong("请输入算式");
                return;
            }
            try {
                // toPlainString avoids exponent notation, which stripTrailingZeros would otherwise
                // bring out: 100 would print as 1E+2.
                result.setText(calculate(expression).toPlainString());
            } catch (ArithmeticException e) {
                showToastLong("除数不能为0");
            } catch (NumberFormatException e) {
                showToastLong("算式有误");
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Products and quotients are folded into the last term as they come, the terms are summed at
     * the end; quotients keep 10 decimals. ArithmeticException on division by zero,
     * NumberFormatException on a malformed expression.
     */
    public static BigDecimal calculate(String expression) {
        // Only spaces are removed. Any other character that is not a digit or a point ends a
        // number and is then refused as an operator.
        String s = expression.replace(" ", "");
        Deque<BigDecimal> terms = new ArrayDeque<>();
        char op = '+';
        int i = 0;
        while (true) {
            int start = i;
            // Numbers have no sign, so a leading or doubled sign leaves an empty substring and
            // BigDecimal throws NumberFormatException: both "-3" and "2*-3" are refused.
            while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
                i++;
            }
            BigDecimal number = new BigDecimal(s.substring(start, i));
            // op is the operator before this number. Plus and minus start a new term, while times
            // and divide replace the top term: 2+3*4 pushes 2, pushes 3, then replaces 3 with 12,
            // for a sum of 14.
            if (op == '+') {
                terms.push(number);
            } else if (op == '-') {
                terms.push(number.negate());
            } else if (op == '*') {
                terms.push(terms.pop().multiply(number));
            } else if (number.signum() == 0) {
                throw new ArithmeticException("division by zero");
            } else {
                // Each quotient is rounded to 10 decimals before later steps use it, so 1/3*3
                // gives 0.9999999999, not 1.
                terms.push(terms.pop().divide(number, 10, RoundingMode.HALF_UP));
            }
            // A trailing operator, as in "2+", gets past this check; the next round then parses an
            // empty number and throws NumberFormatException.
            if (i == s.length()) {
                break;
            }
            op = s.charAt(i++);
            if ("+-*/".indexOf(op) < 0) {
                throw new NumberFormatException("unknown operator " + op);
            }
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal term : terms) {
            sum = sum.add(term);
        }
        return sum.stripTrailingZeros();
    }
}
