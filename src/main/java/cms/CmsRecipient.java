/*
 * Serializable holder for a Bouncy Castle CMS Recipient and its RecipientId.
 */
package cms;

import java.io.Serializable;

import org.bouncycastle.cms.Recipient;
import org.bouncycastle.cms.RecipientId;

public interface CmsRecipient extends Serializable {

    Recipient getRecipient();

    RecipientId getRecipientId();

}
