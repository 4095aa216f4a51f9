/*
 * Subclasses CountryCodeActivity with an empty body and inherits all its behavior.
 */
package com.example.login.shell;

import com.example.login.view.CountryCodeActivity;

public class ShellLoginCountryCodeA extends CountryCodeActivity{

}
