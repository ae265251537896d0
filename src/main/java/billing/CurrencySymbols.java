package billing;

import java.io.PrintStream;
import java.util.Currency;
import java.util.Locale;
import java.util.TreeMap;

import sorting.CurrencyComparator;

/**
 * Looks up currency symbols through a locale that uses each currency.
 */

public abstract class CurrencySymbols {
    public static final TreeMap<Currency, Locale> localeByCurrency = new TreeMap<>(new CurrencyComparator(5));
    static {
        for (final Locale locale : Locale.getAvailableLocales()) {
            try {
                final Currency currency = Currency.getInstance(locale);
                localeByCurrency.put(currency, locale);
            } catch (Exception ignore) {
                // Skips locales without a currency.
            }
        }
    }
    /**
     * Gets the currency symbol for the given ISO 4217 currency code, as shown in a locale that uses it.
     *
     * @param isoCurrencyCode
     *            ISO 4217 currency code.
     * @return The symbol of the currency.
     */
    public static String getCurrencySymbol(final String isoCurrencyCode) {
        final Currency currency = Currency.getInstance(isoCurrencyCode);
        final PrintStream out = System.out;
        out.println(isoCurrencyCode + ":-" + currency.getSymbol(localeByCurrency.get(currency)));
        return currency.getSymbol(localeByCurrency.get(currency));
    }
}
