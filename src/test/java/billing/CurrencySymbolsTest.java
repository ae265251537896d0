/*
 * Checks that a currency code maps to the symbol printed by a locale that uses that currency, here
 * the euro and the pound.
 */
package billing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CurrencySymbolsTest {
    @Test
    public void symbolComesFromALocaleThatUsesTheCurrency() {
        assertEquals("€", CurrencySymbols.getCurrencySymbol("EUR"));
        assertEquals("£", CurrencySymbols.getCurrencySymbol("GBP"));
    }
}
