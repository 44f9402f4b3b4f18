/*
 * A single function object whose apply method branches on the kind byte fixed at construction,
 * casting the base-class target and the argument to different types for each branch. Kind 0
 * toggles a contact's addresses in a picker's selection, kind 1 asks a presenter's message service
 * to send for an interaction, kind 3 passes a throwable to an error handler, and kind 2 feeds a
 * batch of events to a processor. Any other kind reorders, trims and deduplicates a list of
 * entries in place. Every branch returns the Unit instance, except kind 0 when the picker's
 * binding is missing.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.Unit;

import net.valdedor.model.interaction.Interaction;

public final class TaskDispatcher extends FirebaseRequestBase implements ContactLoader {
    /**
     * Chooses the branch of apply; it is final, so one instance always runs the same branch.
     */
    public final byte kind;

    /**
     * The first six arguments go unchanged to the base class; only loaderType is kept here.
     */
    public TaskDispatcher ( int code, Object receiver, Class callingClass, String name, String signature, int argumentCount, byte loaderType ) {
        super ( code, receiver, callingClass, name, signature, argumentCount);
        this.kind = loaderType;
    }

    @Override
    public final Object apply ( Object argument ) {
        int code = this.kind;
        // Starts at zero and is later used by the default branch as the index into the removed
        // entries.
        int prunedIndex= 0;
        Unit unit = Unit.INSTANCE;
        // Supplied by the base class; each branch casts it to the receiver type it expects, so a
        // kind paired with the wrong target fails with a ClassCastException.
        Object receiver = getBoundReceiver();

        switch (code) {
            case 0: {
                PickerEntry clicked = ( PickerEntry )argument;
                PickerContact contact = clicked.contact;
                ContactPickerFragment picker = ( ContactPickerFragment )receiver;
                PickerBinding binding = picker.binding;
                // Without a binding there is no search field to reset, so this branch returns null
                // instead of unit.
                if ( binding == null ) {
                    Checks.illegalState ( "Required value was null." );
                    return null;
                }
                TextInputEditText searchField = ( TextInputEditText )binding.searchField;
                // Clicks on an entry built for another account are only logged.
                if ( Logger2.equal ( contact.accountId, picker.accountId ) ) {
                    PickerEntry current = null;
                    // The clicked entry may be outdated, so the current entry with the same
                    // contact id is looked up and its uris are toggled instead; the first match
                    // wins.
                    Iterator entries = picker.entries.iterator ( );
                    while ( entries.hasNext ( ) ) {
                        Object candidate = entries.next ( );
                        if ( Logger2.equal ( ( ( PickerEntry )candidate ).contact.id, contact.id ) ) {
                            current = ( PickerEntry )candidate;
                            break;
                        }
                    }
                    if ( current == null ) {
                        Log.w ( "on0", "Ignoring a stale contact picker entry" );
                    } else {
                        Collection uris = current.uris;
                        Set selected = picker.selected;
                        // Toggle the whole entry: deselect if fully selected, otherwise select all of it.
                        if ( !uris.isEmpty ( ) && selected.containsAll ( uris ) ) {
                            selected.removeAll ( uris );
                        } else {
                            // This branch is also taken when uris is empty, and adding nothing
                            // leaves the selection unchanged.
                            selected.addAll ( uris );
                        }
                        // After a pick made while a query is typed, the search text and focus are
                        // cleared and the keyboard is hidden; without a dialog or window only the
                        // text and focus are reset.
                        if ( picker.query.length ( ) > 0 ) {
                            searchField.setText ( "" );
                            searchField.clearFocus ( );
                            Dialog dialog = picker.getDialog();
                            if ( dialog != null ) {
                                Window window = dialog.getWindow ( );
                                if ( window != null ) {
                                    ConstraintLayout root = ( ConstraintLayout )binding.root;
                                    // The compat controller picks its implementation by SDK
                                    // level. Hide the soft keyboard (inset type 8).
                                    new WindowInsetsControllerCompat ( window, root ).hide ( 8 );
                                }
                            }
                        }
                        // Runs after every toggle of a found entry, whether or not a query was
                        // cleared.
                        picker.updateList ( );
                    }
                } else {
                    Log.w ( "on0", "Ignoring a contact click from a different picker account" );
                }
                return unit;
            }

            case 1: {
                Interaction interaction = ( Interaction )argument;
                ConversationPresenter presenter = ( ConversationPresenter )receiver;
                ConversationPath path = presenter.path;
                // Without a conversation path nothing is sent, but unit is still returned.
                if ( path != null ) {
                    AccountService service = presenter.accountService;
                    service.sendConversationMessage ( 1, path.conversationUri, path.accountId, "", interaction.messageId );
                }
                return unit;
            }

            case 3:
                Throwable throwable = ( Throwable )argument;
                ( ( ErrorHandler )receiver ).handle ( throwable );
                return unit;

            // Events are handled in list order; types other than TextEvent and LoadEvent are
            // skipped.
            case 2:
                List task = ( List )argument;
                Iterator iterator;

                Processor commandProcessor = ( Processor )receiver;

                iterator = (( Iterable )task).iterator ( );
                Event event;
                TextEvent command;
                LoadEvent loadCommand;
                LoadTask loadTask;
                while ( iterator.hasNext ( ) ) {
                    event = ( Event )iterator.next ( );

                    if (( event instanceof TextEvent ) == true ) {
                        command = ( TextEvent )event;
                        // Text is processed synchronously, before the next event is examined.
                        commandProcessor.process ( command.value );
                    } else if ( (event instanceof LoadEvent) == true ) {
                        loadCommand = ( LoadEvent )event;
                        // Each load event is wrapped in a new LoadTask and handed to BackendRunner
                        // with the processor's scope and StartMode.UNDISPATCHED.
                        loadTask = new LoadTask ( loadCommand, null, ( byte )1 );
                        unnamed.BackendRunner.launch ( commandProcessor.scope, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, loadTask, 1);
                    }
                }

                return unit;

            default:
                // The list is changed in place, so the caller must pass a mutable list.
                List list = ( List )argument;

                ArrayList dispatchable = new ArrayList < > ( );
                Iterator candidateIterator = list.iterator ( );
                while ( candidateIterator.hasNext ( ) ) {
                    Object candidate = candidateIterator.next ( );
                    if ( ( Entry )candidate instanceof PrimaryMarker ) {
                        dispatchable.add ( candidate );
                    }
                }

                list.removeAll(dispatchable);

                // Move primary markers to the front, keeping their original order.
                List grouped;
                // With [a, P1, b, P2], the removal leaves [a, b]; the reversed [P2, P1], inserted
                // one by one at index 0, gives [P1, P2, a, b]. One marker or none needs no
                // reversal.
                if ( dispatchable.size ( ) <= 1 ) {
                    grouped = UrlUtils.toSafeList( dispatchable);
                } else {
                    grouped = UrlUtils.toMutableList(dispatchable);
                    Collections.reverse(grouped);
                }
                for ( Entry entry : ( List<Entry> )grouped ) {
                    list.add( 0, entry );
                }

                // Scans from the end for the last Marker. After previous, nextIndex is that
                // element's index, and lastMarkerIndex stays -1 when there is no marker.
                ListIterator listiterator = list.listIterator (list.size ( ) );
                int lastMarkerIndex = -1;

                while ( listiterator.hasPrevious() == true ) {
                    if ((( Entry )listiterator.previous ( ) instanceof Marker ) == true ) {
                        lastMarkerIndex= listiterator.nextIndex ( );
                        break;
                    }
                }

                // Everything before the last marker is dropped and handed over to that marker.
                if (lastMarkerIndex > 0) {
                    // A value of zero means the last marker already leads the list, and -1 means
                    // there is none; either way nothing is dropped. The marker is read before the
                    // removals, after which it sits at index 0.
                    Object markerEntry = list.get(lastMarkerIndex);

                    Marker markObj = ( Marker )markerEntry;

                    for ( int i = 0; i < lastMarkerIndex; ++i ) {
                        // Removing index 0 each time drops exactly the lastMarkerIndex entries ahead of the
                        // marker, including any earlier markers and the primary markers moved to
                        // the front.
                        Entry entry = ( Entry )list.remove (0);
                        SparseTable table;

                        if ( entry instanceof Link ) {
                            table = ( ( Link )entry ).table ;
                        } else if (( entry instanceof Marker ) == true ) {
                            table = ( ( Marker )entry ).table ;
                        } else {
                            table = null;
                        }

                        if ( table != null ) {
                            // Each dropped Link or Marker that has a table posts a
                            // DispatchFunction of kind 16 wrapping that table onto the surviving
                            // marker's table.
                            markObj.table.post ( new DispatchFunction ( table, ( byte )16 ) );
                        }

                        // Dropped groups are also told through onRemove on their key.
                        if ((entry instanceof Group) == true ) {
                            ( ( Group )entry ).key.onRemove(null);
                        }
                    }
                }

                LinkedHashSet<Integer> set = new LinkedHashSet<Integer>();

                Iterator entryIterator = list.iterator ( );

                // counter is the index of the current entry, and fromIndex is the first index
                // after it.
                int counter = 0;
                while ( entryIterator.hasNext ( ) == true ) {
                    int fromIndex = counter + 1;

                    Entry entry = ( Entry )entryIterator.next ( );
                    Integer integer = null;

                    // A group's token set holds its key id plus its members.
                    if ( entry instanceof Group ) {
                        Group group = ( Group )entry;
                        String id = group.key.id;
                        List members = ( List )group.members;
                        Set tokens = unnamed.UrlUtils.toSet( unnamed.UrlUtils.concat( new Token( id ), members ) );

                        int size = list.size ( );
                        // The first later entry that matches ends the search: a Link whose id
                        // token is in the set, or a Group with the same key id or with a token set
                        // that equals this one.
                        for ( int index = fromIndex; index < size; index++ ) {
                            Entry laterEntry = ( Entry )list.get ( index );
                            boolean matches;
                            if ( laterEntry instanceof Link ) {
                                matches = tokens.contains( new Token( ( ( Link )laterEntry ).id ) );
                            } else if ((laterEntry instanceof Group) == true ) {
                                Group otherGroup = ( Group )laterEntry;
                                String otherId = otherGroup.key.id;
                                Set otherTokens = UrlUtils.toSet( UrlUtils.concat( new Token( otherId ), ( List )otherGroup.members ) );
                                matches = Logger2.equal( id, otherId ) || tokens.equals( otherTokens );
                            } else {
                                matches = false;
                            }

                            if ( matches == true ) {
                                integer = index;
                                break;
                            }
                        }
                    } else if ( entry instanceof Link ) {
                        int size = list.size ( );
                        // A Link is superseded by the first later Link with the same id.
                        for ( int index = fromIndex; index < size; index++ ) {
                            Entry laterEntry = ( Entry )list.get ( index );
                            if ( laterEntry instanceof Link && Logger2.equal ( ( ( Link )laterEntry ).id, ( ( Link )entry ).id ) ) {
                                integer = index;
                                break;
                            }
                        }
                    }

                    // Only the earlier entry is marked for removal; the later one stays. When both
                    // are links, the earlier link is posted as a DispatchFunction of kind 17 to
                    // the later link's table.
                    if ( integer != null ) {
                        Entry laterEntry = ( Entry )list.get ( ( int )integer ) ;

                        Log.d ( "CXCP", entry + " is pruned by " + laterEntry);
                        set.add (counter );
                        if ((entry instanceof Link ) == true && (laterEntry instanceof Link) == true ) {
                            ( ( Link )laterEntry ).table.post ( new DispatchFunction( ( Link )entry, ( byte )17 ) );
                        }
                    }
                    counter = fromIndex;
                }

                ArrayList removed = new ArrayList<>();
                List indices;
                // The set fills in increasing counter order, and the sort yields an ascending list
                // for the removal loop.
                if ( set.size ( ) <= 1 ) {
                    indices = UrlUtils.toSafeList( set);
                } else {
                    Comparable[] arr = set.toArray ( new Comparable[ 0 ] );
                    if ( arr.length > 1 ) {
                        Arrays.sort ( arr );
                    }
                    indices = Arrays.asList ( arr );
                }

                // Indices are ascending, so each removal shifts the following ones by one.
                for (Number index : (List<Number>) indices) {
                    // With indices [1, 3], index 1 is removed first, and 3 becomes 3 - 1 = 2 in
                    // the shortened list.
                    int idx = index.intValue();
                    int offset = removed.size();
                    removed.add(list.remove(idx - offset));
                }

                int removedCount = removed.size ( );
                // Pruned groups get the same onRemove call as the groups dropped before the last
                // marker.
                while ( prunedIndex < removedCount ) {
                    Object pruned = removed.get ( prunedIndex );
                    prunedIndex++;

                    if ((pruned instanceof Group ) == true ) {
                        ( ( Group )pruned ).key.onRemove(null);
                    }
                }

                return unit;
        }
    }
}
