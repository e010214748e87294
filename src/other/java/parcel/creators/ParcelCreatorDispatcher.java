/*
 * Decodes objects written in the safe-parcel format from an Android Parcel, choosing both the
 * field layout and the result class by the integer fixed at construction. createFromParcel reads
 * an object header to learn where the object ends. It then loops over field headers, sends each
 * field id to the matching SafeParcelReader read method and skips ids the layout does not list.
 * Finally it checks that reading stopped exactly at the end and passes the collected values to the
 * result's constructor. newArray uses the same integer to allocate an array of the matching class,
 * so the two methods must keep the same case numbering.
 */
package parcel.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.tu;

import core.ConfigParcel;
import core.ClientParcel;
import core.DefaultParcel;
import core.ListParcel;
import core.OptionsParcel;
import core.RangeParcel;
import core.StatusCodeParcel;
import core.AccountParcel;
import options.ViewOptionsParcel;
import intents.IntentInfoParcel;
import values.ValueParcel;
import entries.IndexedParcel;
import entries.KeyValueParcel;
import wrappers.BinderWrapperParcel;
import wrappers.IntentWrapperParcel;
import items.ItemParcel;
import items.PendingParcel;
import pairs.NamedPairParcel;

import java.util.ArrayList;

/**
 * Parcelable.Creator that reads one of several parcel types, chosen by {@code type}.
 */
public final class ParcelCreatorDispatcher implements Parcelable.Creator {
    /**
     * Selects which layout createFromParcel decodes and which element class newArray allocates. It
     * is final, so one instance always produces one kind of object. Values 0 to 28 have their own
     * branches in both methods; any other value, negative ones included, falls to the default
     * branch in each.
     */
    public final int type;

    /**
     * Accepts any int without checking it. An unlisted value is not rejected; it silently selects
     * the DefaultParcel layout, so a mistyped number shows up only as wrongly decoded data.
     */
    public ParcelCreatorDispatcher(int type) {
        this.type = type;
    }

    /**
     * Expects the parcel to be positioned at the start of one encoded object. On a normal return,
     * every branch except 20 leaves the position exactly at that object's end, so a caller can
     * read the next value straight away. A malformed header, a field whose size does not suit its
     * reader, or a final position other than the end makes SafeParcelReader throw, and no object
     * is returned.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The selector is read once into a local, and the whole switch works from that copy.
        int type0 = this.type;

        // Holds the result in the branches that assign before returning; the other branches return
        // the new object directly.
        Object defaultParcel;
        // These three are filled only by the default branch and start as null. That is the value
        // each keeps when its field is absent from the data.
        ItemParcel[] items = null;
        Bundle bundle = null;
        ConfigParcel config = null;
        // Each branch below decodes one layout. Inside a branch, fields may arrive in any order,
        // because the loop dispatches on each header's id rather than on position. A field that is
        // absent keeps its initial value (0, 0L, null, false, or -1 in branch 25). A field that
        // appears twice is read twice, and the later value wins.
        switch (type0) {
            case 0: {
                // Reads the object header and returns the parcel position where this object's data
                // stops. The loop below must not read past that bound, and the check at the end
                // relies on it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                // Stops when the position reaches end. Each read or skip below advances the
                // position by one whole field, so no field is cut in half.
                while (parcel.dataPosition() < end) {
                    // In the safe-parcel format, the low 16 bits of this int carry the field id,
                    // and the rest carries the size that the read and skip methods consume.
                    int header = parcel.readInt();
                    // Casting an int to char keeps only its low 16 bits. For example, a header of
                    // 0x00040002 gives 2, so this branch reads it as field 2. Every other id is
                    // skipped.
                    if (((char) header) != 2) {
                        // Skipping by the size in the header lets data from a writer with more
                        // fields still decode. Only the ids this layout lists are kept.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // If field 2 never appears, value stays 0.
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                // Throws unless the loop stopped exactly at end. This catches a field whose size
                // ran past the object's bound.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Layout 0 has a single int at field id 2. Layout 10 below has the same wire shape
                // but builds a different class.
                defaultParcel = new VersionParcel(value);
                return defaultParcel;
            }
            // Layout 1 reads two ints at ids 1 and 2 and a string at id 3.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int secondValue = 0;
                int firstValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The chain tests 1 and 2 first. Then "!= 3" sends every other id to skip, so
                    // the final else handles id 3 alone. A new id must be added before that test,
                    // or it will be skipped.
                    if (fieldId == 1) {
                        firstValue = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        secondValue = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the string first, although it has the highest id, so
                // argument order here does not follow id order.
                defaultParcel = new TokenParcel(text, firstValue, secondValue);
                return defaultParcel;
            }
            // Layout 2 reads an int, two strings, a nested object of the same class, and a binder,
            // at ids 1 to 5.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                String firstText = null;
                String secondText = null;
                ConnectionParcel nested = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        secondText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 4) {
                        // The nested value is decoded through ConnectionParcel.CREATOR, which
                        // reads its own object header and bound. A chain of nested objects is
                        // therefore as deep as the data makes it, and each level is checked
                        // against its own end.
                        nested = (ConnectionParcel) SafeParcelReader.createParcelable(parcel, header, ConnectionParcel.CREATOR);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // readIBinder takes a binder reference from the parcel rather than copied
                        // bytes. The object built from it holds a live reference.
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 5. nested and binder stay null when ids 4 and 5
                // are absent.
                defaultParcel = new ConnectionParcel(code, firstText, secondText, nested, binder);
                return defaultParcel;
            }
            // Layout 3 reads two ints at ids 1 and 2, and the final else handles id 2.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstValue = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondValue = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Argument order matches id order: field 1 first, then field 2.
                defaultParcel = new PairParcel(firstValue, secondValue);
                return defaultParcel;
            }
            // Layout 4 keeps only the string at id 15; every lower or higher id is skipped. An
            // object that lacks id 15 decodes with a null string.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 15) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                defaultParcel = new StringParcel(text);
                return defaultParcel;
            }
            // Layout 5 reads three booleans at ids 2, 3 and 4. Id 1 is not listed, so it is
            // skipped if present.
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The flags are passed in id order: 2, then 3, then 4.
                return new FlagsParcel(firstFlag, secondFlag, thirdFlag);
            }
            // Layout 6 has the widest set of ids here, 1 through 25 with no gaps. It mixes ints, a
            // long, bundles, string lists, booleans, strings and three nested objects.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                long longValue = 0;
                Bundle firstBundle = null;
                int secondInt = 0;
                ArrayList firstList = null;
                boolean firstFlag = false;
                int thirdInt = 0;
                boolean secondFlag = false;
                String firstText = null;
                StringParcel stringParcel = null;
                Location location = null;
                String secondText = null;
                Bundle secondBundle = null;
                Bundle thirdBundle = null;
                ArrayList secondList = null;
                String thirdText = null;
                String fourthText = null;
                boolean thirdFlag = false;
                ContextParcel contextParcel = null;
                int fourthInt = 0;
                String fifthText = null;
                ArrayList thirdList = null;
                int fifthInt = 0;
                String sixthText = null;
                int sixthInt = 0;
                // A switch replaces the if-chain used by smaller layouts. Each case id maps to
                // exactly one local, and the default case skips the rest.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            longValue = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // createBundle builds a new Bundle from the field. Ids 3, 13 and 14
                            // each fill a separate one.
                            firstBundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 4:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // String lists at ids 5, 15 and 22 each become a separate ArrayList,
                            // or stay null when the id is absent.
                            firstList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 6:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            // The nested object is decoded through StringParcel.CREATOR, not
                            // through this instance's selector, so its layout is whatever that
                            // creator reads.
                            stringParcel = (StringParcel) SafeParcelReader.createParcelable(parcel, header, StringParcel.CREATOR);
                            break;
                        case 11:
                            // The framework's Location.CREATOR decodes this field inside the
                            // bounds its header gives.
                            location = (Location) SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 13:
                            secondBundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 14:
                            thirdBundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 15:
                            secondList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 16:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 17:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 18:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            // The nested ContextParcel is read through its own creator and bounds
                            // check.
                            contextParcel = (ContextParcel) SafeParcelReader.createParcelable(parcel, header, ContextParcel.CREATOR);
                            break;
                        case 20:
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 21:
                            fifthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 22:
                            thirdList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 23:
                            fifthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 24:
                            sixthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            sixthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        // Ids 0 and above 25 end up here and are passed over by size.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // All 25 arguments are passed in id order 1 to 25. Reordering the constructor's
                // parameters would silently swap same-typed values, such as the three bundles or
                // the six strings.
                return new PageConfigParcel(firstInt, longValue, firstBundle, secondInt, firstList, firstFlag, thirdInt, secondFlag, firstText, stringParcel, location, secondText, secondBundle, thirdBundle, secondList, thirdText, fourthText, thirdFlag, contextParcel, fourthInt, fifthText, thirdList, fifthInt, sixthText, sixthInt);
            }
            // Layout 7 uses ids 2 to 16, so id 1 is skipped. It carries a string, four ints, an
            // array of the same class, and nine booleans.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                boolean thirdFlag = false;
                int secondInt = 0;
                String text = null;
                boolean firstFlag = false;
                int thirdInt = 0;
                int fourthInt = 0;
                boolean secondFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                boolean seventhFlag = false;
                boolean eighthFlag = false;
                boolean ninthFlag = false;
                // Stays null, not an empty array, when id 8 is absent.
                DisplayOptionsParcel[] children = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            // Each array element is a full nested object decoded by
                            // DisplayOptionsParcel.CREATOR. One of these objects can therefore
                            // contain others of its own kind to any depth the data holds.
                            children = (DisplayOptionsParcel[]) SafeParcelReader.createTypedArray(parcel, header, DisplayOptionsParcel.CREATOR);
                            break;
                        case 9:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            sixthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            seventhFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            eighthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            ninthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 16, so the locals' declaration order has no
                // effect on the result.
                return new DisplayOptionsParcel(text, firstInt, secondInt, firstFlag, thirdInt, fourthInt, children, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag, eighthFlag, ninthFlag);
            }
            // Layout 8 reads ints at ids 1 and 2, a string at id 3, and a long at id 4. The nested
            // negated tests route id 1 to the outermost else, id 2 to the middle else, and id 4 to
            // the innermost else.
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                long longValue = 0;
                String text = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Tracing id 2: it fails "!= 1" as false only for id 1, so id 2 enters here,
                    // then fails "!= 2" and falls to its else, which sets secondInt.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId == 3) {
                                text = SafeParcelReader.createString(parcel, header);
                            } else if (fieldId != 4) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                longValue = SafeParcelReader.readLong(parcel, header);
                            }
                        } else {
                            secondInt = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The long from id 4 is passed before the string from id 3, so this call does not
                // follow id order.
                return new TimestampParcel(firstInt, secondInt, longValue, text);
            }
            // Layout 9 reads five strings, a long, a nested ConnectionParcel and a Bundle at ids 1
            // to 8.
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long longValue = 0;
                ConnectionParcel connection = null;
                String fifthText = null;
                Bundle extras = null;
                String fourthText = null;
                String thirdText = null;
                String secondText = null;
                String firstText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            longValue = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // The nested connection goes through ConnectionParcel.CREATOR, with
                            // the same bounds checks as the nested field in layout 2.
                            connection = (ConnectionParcel) SafeParcelReader.createParcelable(parcel, header, ConnectionParcel.CREATOR);
                            break;
                        case 4:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            fifthText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 8. The locals are declared in a different order,
                // which does not matter.
                return new EventParcel(firstText, longValue, connection, extras, secondText, thirdText, fourthText, fifthText);
            }
            // Same wire shape as layout 0: one int at id 2. Only the result class differs.
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                defaultParcel = new CountParcel(value);
                return defaultParcel;
            }
            // Layout 11 reads three strings at ids 1, 2 and 3.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        secondText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Each string keeps its id's position in the argument list and is null when
                // absent.
                defaultParcel = new NamedPairParcel(firstText, secondText, thirdText);
                return defaultParcel;
            }
            // Layout 12 reads seven strings at ids 2 to 8, then an Intent, a binder and a boolean
            // at ids 9 to 11. Id 1 is skipped.
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                Intent intent = null;
                IBinder binder = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            fifthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            sixthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            seventhText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            // The Intent is rebuilt by the framework's Intent.CREATOR within this
                            // field's bound.
                            intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        case 10:
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 11:
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 11.
                return new IntentInfoParcel(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, intent, binder, flag);
            }
            // Layout 13 reads ids 2 to 14, 16 to 19 and 24 to 29, and mixes nested objects, nine
            // binders, strings, ints and booleans.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                IntentInfoParcel intentInfo = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                IBinder thirdBinder = null;
                IBinder fourthBinder = null;
                String firstText = null;
                String secondText = null;
                IBinder fifthBinder = null;
                String thirdText = null;
                tu adsParcel = null;
                String fourthText = null;
                ViewOptionsParcel viewOptions = null;
                IBinder sixthBinder = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                IBinder seventhBinder = null;
                IBinder eighthBinder = null;
                IBinder ninthBinder = null;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // The nested IntentInfoParcel is decoded through its own creator, so
                            // changes to its layout affect this one only through that creator.
                            intentInfo = (IntentInfoParcel) SafeParcelReader.createParcelable(parcel, header, IntentInfoParcel.CREATOR);
                            break;
                        case 3:
                            firstBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            secondBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            thirdBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            fourthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 7:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            fifthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 11:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            adsParcel = (tu) SafeParcelReader.createParcelable(parcel, header, tu.CREATOR);
                            break;
                        case 16:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 17:
                            viewOptions = (ViewOptionsParcel) SafeParcelReader.createParcelable(parcel, header, ViewOptionsParcel.CREATOR);
                            break;
                        case 18:
                            sixthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 19:
                            fifthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 24:
                            sixthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            seventhText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            seventhBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 27:
                            eighthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 28:
                            ninthBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 29:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        // Ids 1, 15, 20 to 23, and anything above 29 have no case and are skipped
                        // by size.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ascending id order, jumping over the missing ids. For example,
                // fourthText from id 16 comes directly after adsParcel from id 14.
                return new AdOverlayInfoParcel(intentInfo, firstBinder, secondBinder, thirdBinder, fourthBinder, firstText, firstFlag, secondText, fifthBinder, firstInt, secondInt, thirdText, adsParcel, fourthText, viewOptions, sixthBinder, fifthText, sixthText, seventhText, seventhBinder, eighthBinder, ninthBinder, secondFlag);
            }
            // Layout 14 reads a string at id 1 and an int at id 2. Layout 17 uses the same wire
            // shape.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                defaultParcel = new ValueParcel(text, value);
                return defaultParcel;
            }
            // Layout 15 reads booleans, a string, a float and an int at ids 2 to 10. Id 1 is
            // skipped.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                String text = null;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                float floatValue = 0.0f;
                int intValue = 0;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            SafeParcelReader.P(parcel, header, 4);
                            // Id 6 is the only float here. It is read with Parcel.readFloat
                            // directly after the preceding call, so those two steps must stay
                            // together and in this order.
                            floatValue = parcel.readFloat();
                            break;
                        case 7:
                            intValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            sixthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 10, unlike the locals' declaration order.
                // floatValue stays 0.0f when id 6 is absent.
                return new ViewOptionsParcel(firstFlag, secondFlag, text, thirdFlag, floatValue, intValue, fourthFlag, fifthFlag, sixthFlag);
            }
            // Layout 16 reads two strings at ids 1 and 2.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Argument order matches id order: id 1's string first.
                defaultParcel = new KeyValueParcel(firstText, secondText);
                return defaultParcel;
            }
            // Identical wire shape to layout 14: a string at id 1 and an int at id 2. The branches
            // differ only in the class constructed.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                defaultParcel = new IndexedParcel(text, value);
                return defaultParcel;
            }
            // Layout 18 reads an int, strings, a Uri, a long and a list of Scope objects at ids 1
            // to 12, and builds a GoogleSignInAccount.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                Uri uri = null;
                String fifthText = null;
                long longValue = 0;
                String sixthText = null;
                ArrayList scopes = null;
                String seventhText = null;
                String eighthText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            // The framework's Uri.CREATOR decodes this field. The Uri stays null
                            // when id 6 is absent.
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            fifthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            longValue = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            sixthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            // Each list element is a full Scope decoded by Scope.CREATOR. The list
                            // is null, not empty, when id 10 is absent.
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            seventhText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            eighthText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // All twelve values are passed in id order 1 to 12.
                return new GoogleSignInAccount(number, firstText, secondText, thirdText, fourthText, uri, fifthText, longValue, sixthText, scopes, seventhText, eighthText);
            }
            // Layout 19 keeps only an Intent at id 1. Any other id is skipped.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent wrappedIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        wrappedIntent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The wrapper receives null when id 1 is absent.
                defaultParcel = new IntentWrapperParcel(wrappedIntent);
                return defaultParcel;
            }
            // The one layout without an object header or field loop. It reads a single strong
            // binder straight from the current position, so the writer must have written a bare
            // binder, not a safe-parcel object.
            case 20:
                defaultParcel = new BinderWrapperParcel(parcel.readStrongBinder());
                return defaultParcel;
            // Layout 21 reads an int at id 1 and a string at id 2, and passes them to Scope in
            // that order.
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        value = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                defaultParcel = new Scope(value, text);
                return defaultParcel;
            }
            // Layout 22 reads an int, a string, a PendingIntent and a nested PendingParcel at ids
            // 1 to 4, and builds a Status.
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                PendingParcel pendingParcel = null;
                String text = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        // The framework's PendingIntent.CREATOR rebuilds this field. It stays null
                        // when id 3 is absent.
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingParcel = (PendingParcel) SafeParcelReader.createParcelable(parcel, header, PendingParcel.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 4.
                return new Status(code, text, pendingIntent, pendingParcel);
            }
            // Layout 23 reads an int at id 1 and a string at id 2.
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                defaultParcel = new StatusCodeParcel(code, text);
                return defaultParcel;
            }
            // Layout 24 reads an int at id 1 and, at id 2, a list whose elements are each decoded
            // by RangeParcel.CREATOR.
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                ArrayList ranges = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        ranges = SafeParcelReader.createTypedList(parcel, header, RangeParcel.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // ranges stays null, not an empty list, when id 2 is absent.
                defaultParcel = new ListParcel(code, ranges);
                return defaultParcel;
            }
            // Layout 25 reads ints at ids 1, 2, 3, 8 and 9, longs at ids 4 and 5, and strings at
            // ids 6 and 7.
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long firstLong = 0;
                long secondLong = 0;
                String firstText = null;
                String secondText = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                // Unlike every other default in this method, this one is -1, not 0. An object
                // without id 9 therefore decodes with fifthInt equal to -1, while a missing id 8
                // gives 0.
                int fifthInt = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            firstLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            secondLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            fifthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 9, so the two longs come after the first three
                // ints.
                return new RangeParcel(firstInt, secondInt, thirdInt, firstLong, secondLong, firstText, secondText, fourthInt, fifthInt);
            }
            // Layout 26 reads an int at id 1, an Account at id 2, an int at id 3 and a nested
            // GoogleSignInAccount at id 4.
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                int secondInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    } else if (fieldId == 3) {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The nested account is decoded by GoogleSignInAccount.CREATOR, within
                        // this field's bound.
                        signInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 4.
                return new AccountParcel(firstInt, account, secondInt, signInAccount);
            }
            // Layout 27 reads an int, a binder, a nested PendingParcel and two booleans at ids 1
            // to 5.
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingParcel pendingParcel = null;
                int code = 0;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (fieldId == 3) {
                        pendingParcel = (PendingParcel) SafeParcelReader.createParcelable(parcel, header, PendingParcel.CREATOR);
                    } else if (fieldId == 4) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 5, although the locals are declared in another
                // order.
                return new ClientParcel(code, binder, pendingParcel, firstFlag, secondFlag);
            }
            // Layout 28 reads ints at ids 1, 4 and 5 and booleans at ids 2 and 3.
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 5, so the two booleans sit between the first int
                // and the other two.
                return new OptionsParcel(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
            }
            // Every selector outside 0 to 28 decodes this layout: a Bundle at id 1, an array of
            // ItemParcel at id 2, an int at id 3 and a nested ConfigParcel at id 4.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else if (fieldId == 2) {
                        // Each array element is a full ItemParcel decoded by its creator. The
                        // array stays null when id 2 is absent.
                        items = (ItemParcel[]) SafeParcelReader.createTypedArray(parcel, header, ItemParcel.CREATOR);
                    } else if (fieldId == 3) {
                        value = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        config = (ConfigParcel) SafeParcelReader.createParcelable(parcel, header, ConfigParcel.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // This class is built with its no-argument constructor, and its fields are then
                // set one by one, unlike the other branches. An absent id leaves the matching
                // field null or 0.
                DefaultParcel created = new DefaultParcel();
                created.bundle = bundle;
                created.items = items;
                created.value = value;
                created.config = config;
                return created;
            }
        }
    }

    /**
     * Must mirror createFromParcel case for case. The array's element class is the class that
     * method builds for the same selector, so arrays filled by the platform hold elements of the
     * right type.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new VersionParcel[size];
            case 1:
                return new TokenParcel[size];
            case 2:
                return new ConnectionParcel[size];
            case 3:
                return new PairParcel[size];
            case 4:
                return new StringParcel[size];
            case 5:
                return new FlagsParcel[size];
            case 6:
                return new PageConfigParcel[size];
            case 7:
                return new DisplayOptionsParcel[size];
            case 8:
                return new TimestampParcel[size];
            case 9:
                return new EventParcel[size];
            case 10:
                return new CountParcel[size];
            case 11:
                return new NamedPairParcel[size];
            case 12:
                return new IntentInfoParcel[size];
            case 13:
                return new AdOverlayInfoParcel[size];
            case 14:
                return new ValueParcel[size];
            case 15:
                return new ViewOptionsParcel[size];
            case 16:
                return new KeyValueParcel[size];
            case 17:
                return new IndexedParcel[size];
            case 18:
                return new GoogleSignInAccount[size];
            case 19:
                return new IntentWrapperParcel[size];
            // Branch 20 allocates BinderWrapperParcel, matching the header-less binder read above.
            case 20:
                return new BinderWrapperParcel[size];
            case 21:
                return new Scope[size];
            case 22:
                return new Status[size];
            case 23:
                return new StatusCodeParcel[size];
            case 24:
                return new ListParcel[size];
            case 25:
                return new RangeParcel[size];
            case 26:
                return new AccountParcel[size];
            case 27:
                return new ClientParcel[size];
            case 28:
                return new OptionsParcel[size];
            // Any selector outside 0 to 28 gets DefaultParcel, the same fallback that
            // createFromParcel uses.
            default:
                return new DefaultParcel[size];
        }
    }
}
