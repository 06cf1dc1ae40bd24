package digits.login.ui;

/**
 * The address-book upload that the contacts screen offers; the upload runs as
 * ContactsUploadService.
 */
public class ContactsClient {
}
