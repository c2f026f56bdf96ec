/*
 * Checks how extFilter.runFilter combines a list of scripted conditions. Each condition takes its
 * result and its link to the next one from a two-character code, and the cases cover mixed AND/OR
 * chains and the empty list.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.valnevio.cadbox.mdlprc.ui.filterInterface;

import java.lang.reflect.Proxy;

import javax.swing.DefaultListModel;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The rule of an extended filter: conditions joined by AND bind tighter than OR; an empty filter passes. */
class ExtFilterTest {

    /** A condition with its result and its operator to the next one ("T&" = true, AND next). */
    static filterInterface condition(String c) {
        // The proxy answers only run and getOperationAnd, reading them from the code's two
        // characters; every other method call returns null.
        return (filterInterface) Proxy.newProxyInstance(filterInterface.class.getClassLoader(), new Class<?>[]{filterInterface.class},
                (p, m, a) -> "run".equals(m.getName()) ? (Object) (c.charAt(0) == 'T')
                        : "getOperationAnd".equals(m.getName()) ? (Object) (c.charAt(1) == '&') : null);
    }

    @ParameterizedTest
    @CsvSource({"'', true", "T& F&, false", "F| T&, true", "T& F| T&, true", "F| T& F&, false", "T| F& F&, true"})
    @SuppressWarnings("unchecked")
    void andBindsTighterThanOr(String conditions, boolean passes) {
        extFilter ef = new extFilter(null);
        for (String c : conditions.split(" ")) {
            // The quoted empty CSV field splits into one empty string, which is skipped, so the
            // list stays empty; the last condition's operator has nothing after it. E.g. "F| T&
            // F&" reads F OR (T AND F), which gives false.
            if (!c.isEmpty()) {
                ((DefaultListModel<Object>) ef.list.getModel()).addElement(condition(c));
            }
        }
        assertEquals(passes, ef.runFilter(null, "box.prt", null, null));
    }
}
