/*
 * Fixed web links, each parsed once; PhoneSubmitController opens the terms link through openLink.
 */
package digits.login.ui;

import android.net.Uri;

public class TermsLinks {
    public static final Uri TERMS_URL = Uri.parse("https://twitter.com/tos");
    public static final Uri DIGITS_URL = Uri.parse("https://www.digits.com");
}
