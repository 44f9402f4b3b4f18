/*
 * Checks that VCardWriteConsumer files each vCard property into a ListMultimap: mode 0 keys it by
 * the property's class, mode 1 by its group name, with ungrouped properties under the null key.
 * Order of arrival is kept within each key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import ezvcard.property.Email;
import ezvcard.property.FormattedName;
import ezvcard.property.Telephone;
import ezvcard.util.ListMultimap;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;

public class VCardWriteConsumerTest {
    @Test
    public void propertiesAreFiledByClassOrByGroup() {
        FormattedName name = new FormattedName("Alice");
        Email work = new Email("a@work.example");
        work.setGroup("work");
        Telephone phone = new Telephone("+1 555");
        phone.setGroup("work");

        ListMultimap byClass = new ListMultimap();
        Consumer toClass = new VCardWriteConsumer(byClass, (byte) 0);
        ListMultimap byGroup = new ListMultimap();
        Consumer toGroup = new VCardWriteConsumer(byGroup, (byte) 1);
        // Both consumers see the same properties in the same order, so the lists below also check
        // that order is kept.
        for (Object property : Arrays.asList(name, work, phone)) {
            toClass.accept(property);
            toGroup.accept(property);
        }
        assertEquals(Arrays.asList(work), byClass.get(Email.class));
        assertEquals(Arrays.asList(name), byClass.get(FormattedName.class));
        assertEquals(Arrays.asList(work, phone), byGroup.get("work"));
        // name has no group, so it lands under the null key.
        assertEquals(Arrays.asList(name), byGroup.get(null));
    }
}
