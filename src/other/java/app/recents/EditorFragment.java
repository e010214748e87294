// Kept for reference, not built: code of src/main/java/app/recents/EditorFragment.java as the first commit had it,
// where the decompiler inlined an SDK's internals that the app now reaches through the SDK's
// public call.

// onViewCreated: Fragment.registerForActivityResult, inlined (first commit, lines 99-130)
                                                                            // A new contract, result adapter and launcher
                                                                            // callback are built on every onViewCreated, so each
                                                                            // view creation makes its own registration.
                                                                            ResultContract resultContract = new ResultContract();
                                                                            /**
                                                                             * The adapter and the launcher callback both receive
                                                                             * this fragment. They are built before the state
                                                                             * check below, so they exist even when registration
                                                                             * is then refused.
                                                                             */
                                                                            ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(this, 3);
                                                                            /**
                                                                             * launcherCallback is handed only to
                                                                             * ResultRegistration, while the trigger receives the
                                                                             * reference and the contract instead, so the two
                                                                             * objects meet only through launcherReference.
                                                                             */
                                                                            LauncherCallback launcherCallback = new LauncherCallback(this, 8);
                                                                            // Registration is refused once state is above 1. The
                                                                            // state must still be 1 or lower when this runs, or
                                                                            // it throws IllegalStateException.
                                                                            if (this.state > 1) {
                                                                                // The fragment's own toString is embedded in the
                                                                                // message, so the log identifies which instance
                                                                                // tried to register late.
                                                                                throw new IllegalStateException("Fragment "
                                                                                        + this
                                                                                        + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
                                                                            }
                                                                            // The same reference instance goes to both the
                                                                            // registration and the trigger, so the two share one
                                                                            // launcher slot.
                                                                            AtomicReference launcherReference = new AtomicReference<>();
                                                                            /**
                                                                             * ResultRegistration bundles the fragment, the
                                                                             * launcher callback, the shared reference, the
                                                                             * contract and the adapter. Constructing it
                                                                             * registers nothing; the state check that follows
                                                                             * decides when register runs.
                                                                             */
                                                                            ResultRegistration registration = new ResultRegistration(this, launcherCallback, launcherReference, resultContract, resultCallbackAdapter);
                                                                            // Registers now when already attached, otherwise once the fragment attaches
                                                                            if (this.state >= 0) {
                                                                                // Because any state above 1 has already thrown, only
                                                                                // states 0 and 1 reach this call and register at
                                                                                // once. Any negative state defers registration
                                                                                // instead.
                                                                                registration.register();
                                                                            } else {
                                                                                // Deferred registrations wait in preAttachListeners.
                                                                                // Until one runs, launcherReference still holds the
                                                                                // null that a new AtomicReference starts with, and
                                                                                // LaunchTrigger reads that same instance.
                                                                                this.preAttachListeners.add(registration);
                                                                            }
                                                                            // The trigger gets the same contract instance that
                                                                            // was passed to the registration.
                                                                            LaunchTrigger launchTrigger = new LaunchTrigger(this, launcherReference, resultContract, 2);
                                                                            // The whole layoutEditor row is the tap target; the
                                                                            // trigger is wrapped in ClickDispatcher with kind 3.
                                                                            PremiumBinding premiumBinding2 = this.binding;
                                                                            ((LinearLayout) premiumBinding2.layoutEditor).setOnClickListener(new ClickDispatcher(launchTrigger, 3));
