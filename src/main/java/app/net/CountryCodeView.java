/*
 * Callbacks for the calling-code picker: the full map grouped by letter, or a flat filtered list
 * of Prefix entries.
 */
package app.net;

import com.example.login.bean.Prefix;

import java.util.List;
import java.util.Map;

/** View of the country calling code picker. */
public interface CountryCodeView extends BaseView {

    /** All codes, grouped by initial letter. */
    void showCountryMap(Map<String, Object> countries);

    void showFilteredCountries(List<Prefix> countries);
}
