/*
 * Sorts Currency objects by code text; kind is stored but compare ignores it.
 */
package sorting;

import java.util.Comparator;
import java.util.Currency;

/**
 * Orders currencies by their ISO 4217 code (kind 5).
 */
public final class CurrencyComparator implements Comparator<Currency> {
    public final int kind;

    public CurrencyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Currency a, Currency b) {
        // Plain string order of the three-letter codes, so EUR sorts before USD.
        return a.getCurrencyCode().compareTo(b.getCurrencyCode());
    }
}
