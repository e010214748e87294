// Kept for reference, not built: code of src/main/java/app/ads2/PresetDownloadJob.java as the first commit had it,
// where the decompiler inlined an SDK's internals that the app now reaches through the SDK's
// public call.

// invokeSuspend: PRDownloader.initialize and PRDownloader.download(...).build().start, inlined (first commit, lines 54-77)
        try {
            net.Connector connector = new net.Connector();
            storage.DownloadConfig config = storage.DownloadConfig.INSTANCE;
            // Timeouts are 30000 ms, or 30 s. DownloadConfig.INSTANCE is shared, so these writes
            // apply to every later download.
            config.readTimeout = 30000;
            config.connectTimeout = 30000;
            config.userAgent = "PRDownloader";
            config.client = connector;
            config.helper = new AppHelper(2);
            storage.EntryCache.initialize();
            String absolutePath = context.getFilesDir().getAbsolutePath();
            // The file is written to filesDir as the preset name plus ".dng". SharePresetJob reads
            // this same path.
            String fileName = preset.getName() + ".dng";
            String dng = preset.getDng();
            RequestBuilder builder = new RequestBuilder();
            builder.priority = download.DownloadPriority.MEDIUM;
            builder.url = dng;
            builder.dirPath = absolutePath;
            builder.fileName = fileName;
            request.DownloadRequest downloadRequest = builder.build();
            downloadRequest.callback = new handlers.CallbackAdapter(listener, 1);
            downloadRequest.start(new DownloadCallback(preset, listener));
