// Kept for reference, not built: code of src/main/java/app/ads2/SharePresetJob.java as the first commit had it,
// where the decompiler inlined an SDK's internals that the app now reaches through the SDK's
// public call.

// invokeSuspend: FileProvider.getUriForFile, inlined (first commit, lines 50-85)
        File file = new File(context.getFilesDir().getAbsolutePath(), text.Strings.concat(preset.getName(), ".dng"));
        /**
         * strategy.roots maps each root name to a directory; the chosen entry's key becomes the
         * first segment of the Uri path, and strategy.authority becomes the Uri's authority.
         */
        RootStrategy strategy = FileProvider.a(context, "com.dorteno.gardenex.utils.fileprovider");
        String canonicalPath;
        try {
            // The canonical path lets the prefix match below compare resolved paths. On an I/O
            // error it is rethrown as IllegalArgumentException.
            canonicalPath = file.getCanonicalPath();
        }
        catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }

        // Pick the configured root with the longest path that contains the file
        Map.Entry entry = null;
        /**
         * Every root is compared, so the chosen root does not depend on map order except on ties.
         */
        for (Map.Entry candidate : (Set<Map.Entry>) strategy.roots.entrySet()) {
            String path = ((File) candidate.getValue()).getPath();
            // On a tie in length, the first matching root is kept.
            if (canonicalPath.startsWith(path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                entry = candidate;
            }
        }

        /**
         * The file lives under filesDir, so the roots must include filesDir or one of its parent
         * directories; otherwise sharing stops here with IllegalArgumentException.
         */
        if (entry == null) {
            throw new IllegalArgumentException(androidx.datastore.preferences.a_2.o("Failed to find configured root that contains ", canonicalPath));
        }

        String path = ((File) entry.getValue()).getPath();
        boolean endsWith = path.endsWith("/");
        int length = path.length();
        // Strip the root plus its separator. For example, root "/x/files" and file
        // "/x/files/a.dng" give "a.dng". A root ending in "/" drops only its own length.
        String relativePath = canonicalPath.substring(!endsWith ? length + 1 : length);
        // The root name and the relative path are encoded separately, and "/" is kept in the
        // relative path.
        String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
