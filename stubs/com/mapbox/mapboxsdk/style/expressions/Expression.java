// Stand-in for the map renderer's style Expression (not served here): an operator with arguments,
// kept as data (toArray/toString give the style-spec JSON form); nothing evaluates it here.
package com.mapbox.mapboxsdk.style.expressions;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {

    private final String operator;
    private final Expression[] arguments;

    Expression() {
        operator = null;
        arguments = null;
    }

    public Expression(@NonNull String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    @NonNull
    public Object[] toArray() {
        List<Object> array = new ArrayList<>();
        array.add(operator);
        if (arguments != null) {
            for (Expression argument : arguments) {
                array.add(argument instanceof ExpressionLiteral
                        ? ((ExpressionLiteral) argument).toValue() : argument.toArray());
            }
        }
        return array.toArray();
    }

    @Override
    public String toString() {
        return new Gson().toJson(toArray());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Expression)) return false;
        return Arrays.deepEquals(toArray(), ((Expression) o).toArray());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(toArray());
    }

    // ---- literals ----

    public static Expression literal(@NonNull Number number) {
        return new ExpressionLiteral(number);
    }

    public static Expression literal(@NonNull String string) {
        return new ExpressionLiteral(string);
    }

    public static Expression literal(boolean bool) {
        return new ExpressionLiteral(bool);
    }

    public static Expression literal(@NonNull Object object) {
        // Given an Expression, this stub returns it unchanged, unlike the renderer's
        // Expression.literal(Object), which throws a RuntimeException rather than wrap an
        // expression as a literal.
        if (object instanceof Expression) {
            return (Expression) object;
        }
        return new ExpressionLiteral(object);
    }

    // ---- lookup ----

    public static Expression get(@NonNull String key) {
        return new Expression("get", literal(key));
    }

    public static Expression get(@NonNull Expression key) {
        return new Expression("get", key);
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    // ---- math ----

    public static Expression pi() {
        return new Expression("pi");
    }

    public static Expression cos(@NonNull Expression number) {
        return new Expression("cos", number);
    }

    public static Expression product(@NonNull Expression... numbers) {
        return new Expression("*", numbers);
    }

    public static Expression division(@NonNull Expression first, @NonNull Expression second) {
        return new Expression("/", first, second);
    }

    // ---- ramps ----

    public static Expression interpolate(@NonNull Interpolator interpolation, @NonNull Expression number,
                                         Stop... stops) {
        List<Expression> args = new ArrayList<>();
        args.add(interpolation);
        args.add(number);
        for (Stop stop : stops) {
            args.add(literal(stop.output));
            args.add(literal(stop.value));
        }
        return new Expression("interpolate", args.toArray(new Expression[0]));
    }

    public static Interpolator linear() {
        return new Interpolator("linear");
    }

    public static Interpolator exponential(@NonNull Number base) {
        return new Interpolator("exponential", literal(base));
    }

    public static Interpolator exponential(@NonNull Expression expression) {
        return new Interpolator("exponential", expression);
    }

    public static Stop stop(@NonNull Object stop, @NonNull Object value) {
        return new Stop(stop, value);
    }

    public static class Stop {
        private final Object output;
        private final Object value;

        public Stop(Object output, Object value) {
            this.output = output;
            this.value = value;
        }
    }

    public static class Interpolator extends Expression {
        Interpolator(@NonNull String operator, Expression... arguments) {
            super(operator, arguments);
        }
    }

    public static class ExpressionLiteral extends Expression {
        protected final Object literal;

        public ExpressionLiteral(@NonNull Object object) {
            this.literal = object;
        }

        @NonNull
        public Object toValue() {
            return literal;
        }

        @Override
        public Object[] toArray() {
            return new Object[]{"literal", literal};
        }

        @Override
        public String toString() {
            return literal instanceof String ? "\"" + literal + "\"" : String.valueOf(literal);
        }
    }
}
