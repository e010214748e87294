#!/bin/bash
# Resource step of the build (run by Maven at generate-sources):
# unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes,
# links src/main/res with their res folders through Debian's aapt, and writes R, resources.ap_
# and Robolectric's test_config.properties.
set -e
target="$1"; gen="$2"; base="$(cd "$(dirname "$0")/.." && pwd)"
x="$target/aar-x"; mkdir -p "$x" "$target/classes" "$gen"
pkgs=(); resdirs=()
for aar in "$target"/aar/*.aar; do
  n="$(basename "$aar" .aar)"; d="$x/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/classes"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<id name=/<item type="id" name=/g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra="$(IFS=:; echo "${pkgs[*]}")"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${resdirs[@]}" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dorteno.gardenex
PROPS
