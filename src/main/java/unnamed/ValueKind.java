/*
 * Acts as a tagged function object: the byte kind picks the branch in apply, test and toString,
 * and label is the value each branch works with. apply pairs the label with a byte array as
 * NamedBytes for kind 4, and for any other kind reads a jsoup Document into a ShareData, taking
 * title, description and image from Open Graph meta tags with HTML fallbacks. test compares the
 * label with a DeviceAccount id for kinds 2 and 3, or passes it to Matchable.matches otherwise.
 */
package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class ValueKind implements ValuePredicate, Consumer2 {
   /**
    * The four constants use only kinds 0 and 1, so their toString is just the label; each pair
    * shares a kind and differs only by label and identity.
    */
   public static final ValueKind VERTICAL = new ValueKind("VERTICAL", (byte) 0);
   public static final ValueKind HORIZONTAL = new ValueKind("HORIZONTAL", (byte) 0);
   public static final ValueKind FOLD = new ValueKind("FOLD", (byte) 1);
   public static final ValueKind HINGE = new ValueKind("HINGE", (byte) 1);
   public final byte kind;
   public final String label;

   public ValueKind(String label, byte kind) {
      super();
      this.kind = kind;
      this.label = label;
   }

   @Override
   public final Object apply(Object input) {
      byte kind = this.kind;
      String label = this.label;
      switch (kind) {
         case 4: {
            byte[] bytes = (byte[]) input;
            // getClass serves as a null check, so a null input throws NullPointerException before
            // anything is built.
            bytes.getClass();
            return new NamedBytes(label, bytes);
         }
         default: {
            Document document = (Document) input;
            document.getClass();
            // Title: og:title, else the document's own title element
            Element ogTitle = document.selectFirst("meta[property=og:title]");
            // An empty content attribute counts as missing, so og:title with content="" falls
            // through to the title element.
            String title = ogTitle != null ? ogTitle.attr("content") : null;
            if (title != null && title.length() <= 0) {
               title = null;
            }
            if (title == null) {
               Element scope = document.head();
               Evaluator matcher = new Evaluator.Tag("title");
               // Takes the first element under the document's T() scope that the matcher accepts;
               // if there is none, title becomes the empty string, so title is never null.
               Element titleElement = scope.stream()
                     .filter(new ElementFilter(matcher, scope, (byte) 0)).findFirst().orElse(null);
               if (titleElement != null) {
                  title = StringUtil.normaliseWhitespace(titleElement.text()).trim();
               } else {
                  title = "";
               }
            }

            // Description: og:description, else meta description
            Element ogDescription = document.selectFirst("meta[property=og:description]");
            String description = ogDescription != null ? ogDescription.attr("content") : null;
            if (description != null && description.length() <= 0) {
               description = null;
            }
            // Unlike title, there is no further fallback here: a missing or empty meta description
            // yields the empty string.
            if (description == null) {
               Element metaDescription = document.selectFirst("meta[name=description]");
               description = metaDescription != null ? metaDescription.attr("content") : null;
               if (description == null || description.length() <= 0) {
                  description = "";
               }
            }

            // Image: og:image, else image_src link
            Element ogImage = document.selectFirst("meta[property=og:image]");
            String image = ogImage != null ? ogImage.attr("content") : null;
            // Example: og:image with content="" and a link rel=image_src with href "a.png" gives
            // image "a.png"; with neither present, image is "".
            if (image == null || image.length() <= 0) {
               Element imageLink = document.selectFirst("link[rel=image_src]");
               image = imageLink != null ? imageLink.attr("href") : null;
               if (image == null || image.length() <= 0) {
                  image = "";
               }
            }
            return new ShareData(title, description, image, label);
         }
      }
   }

   @Override
   public final boolean test(Object input) {
      byte kind = this.kind;
      String label = this.label;
      switch (kind) {
         case 2: {
            // Kinds 2 and 3 do the same thing: an exact, case-sensitive equality of the account id
            // with the label.
            DeviceAccount account = (DeviceAccount) input;
            account.getClass();
            return account.accountId.equals(label);
         }
         case 3: {
            DeviceAccount account = (DeviceAccount) input;
            account.getClass();
            return account.accountId.equals(label);
         }
         case 5: {
            Matchable matchable = (Matchable) input;
            matchable.getClass();
            return matchable.matches(label);
         }
         default: {
            Matchable matchable = (Matchable) input;
            matchable.getClass();
            return matchable.matches(label);
         }
      }
   }

   @Override
   public final String toString() {
      byte kind = this.kind;
      String label = this.label;
      // Kinds 0 and 1, which the constants use, print the bare label; kind 9 wraps it as
      // "<label>".
      switch (kind) {
         case 0:
         case 1:
            return label;
         case 9:
            return "<" + label + ">";
         default:
            return super.toString();
      }
   }
}
