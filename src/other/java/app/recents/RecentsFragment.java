// Kept for reference, not built: code of src/main/java/app/recents/RecentsFragment.java as the first commit had it,
// where the decompiler inlined an SDK's internals that the app now reaches through the SDK's
// public call.

// loadMore: Firestore Query.startAfter(...).limit(16).get(), inlined (first commit, lines 157-211)
            Query orderBy = FirebaseFirestore.c().a("recents").b(f9.k_2.a("id"), 2);
            /**
             * values holds exactly one cursor value, so the loop below runs one pass and checks
             * only the first orderBy clause. Example: lastDocumentId "abc" gives values {"abc"}.
             */
            Object[] values = {this.lastDocumentId};
            // Next page: up to 16 documents after lastDocumentId
            t_2 baseQuery = orderBy.a;
            /**
             * These are the base query's orderBy clauses; entry i of values is matched against
             * clause i.
             */
            List orderByClauses = baseQuery.a;
            // One cursor value needs at least one orderBy clause. The message follows
            // startAfter().
            if (1 > orderByClauses.size()) {
                throw new IllegalArgumentException("Too many arguments provided to startAfter(). The number of arguments must be less than or equal to the number of orderBy() clauses.");
            }
            ArrayList boundValues = new ArrayList<>();
            int i = 0;
            FirebaseFirestore firestore;
            /**
             * firestore is assigned at the top of each pass, so it is already set when the loop
             * breaks. The exit at i >= 1 matches the one-element values array.
             */
            while (true) {
                firestore = orderBy.b;
                if (i >= 1) {
                    break;
                }
                Object value = values[i];
                i1_2 boundValue;
                // When the clause orders by document id, the cursor must be a string. It becomes a
                // full document reference rather than a plain field value.
                if (((h9.s_2) orderByClauses.get(i)).b.equals(j9.h_2.x)) {
                    if (!(value instanceof String)) {
                        throw new IllegalArgumentException("Invalid query. Expected a string for document ID in startAfter(), but got " + value + ".");
                    }
                    // The cursor is used as a document id only on this branch. Example: "abc"
                    // passes the slash check, while "a/b" is rejected when the base query is a
                    // plain collection.
                    String documentId = (String) value;
                    // When querying a plain collection, the id must not contain a slash. Once
                    // resolved, the path must have an even number of segments.
                    if (!baseQuery.h() && documentId.contains("/")) {
                        throw new IllegalArgumentException(u5_2.n("Invalid query. When querying a collection and ordering by FieldPath.documentId(), the value passed to startAfter() must be a plain document ID, but '",
                                documentId, "' contains a slash."));
                    }
                    // The id is turned into a path with k_2.l and passed through the base query's
                    // e before the even-segment check. The resulting document key, not the raw
                    // string, is what ends up in the bound.
                    j9.k_2 documentPath = (j9.k_2) baseQuery.e.a(j9.k_2.l(documentId));
                    if (!j9.e_2.c(documentPath)) {
                        throw new IllegalArgumentException("Invalid query. When querying a collection group and ordering by FieldPath.documentId(), the value passed to startAfter() must result in a valid document path, but '"
                                + documentPath + "' is not because it contains an odd number of segments.");
                    }
                    j9.e_2 documentKey = new j9.e_2(documentPath);
                    j9.b_2 databaseId = firestore.b;
                    c0_2 builder = i1_2.N();
                    // Uses the projects/…/databases/…/documents/… form that Firestore reference
                    // values take, built from the database id's w and x and the key's path.
                    String reference = String.format("projects/%s/databases/%s/documents/%s", databaseId.w, databaseId.x, documentKey.w.c());
                    builder.c();
                    i1_2.t((i1_2) builder.x, reference);
                    boundValue = (i1_2) builder.a();
                } else {
                    // Ordered fields other than the document id hand the raw value to
                    // firestore.f.s, with none of the string or path checks above.
                    boundValue = firestore.f.s(value);
                }
                boundValues.add(boundValue);
                // Each converted value is appended in clause order, so boundValues lines up with
                // orderByClauses.
                i++;
            }
            h9.e_2 startAt = new h9.e_2(boundValues, false);
            // Copies the base query with a limit of 16 and startAt as the start bound.
            t_2 pageQuery = new t_2(baseQuery.e, baseQuery.f, baseQuery.d, baseQuery.a, 16L, 1, startAt, baseQuery.j);
            /**
             * Nothing is fetched synchronously here; the page arrives through the returned Task.
             */
            Task task = new Query(pageQuery, firestore).a();
