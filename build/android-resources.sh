#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for. Maven's copy-dependencies leaves the AARs
# in target/aar; this unpacks each one, puts its classes in target/classes, makes R.java and the
# resource apk (target/app.ap_) with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
target=target
generated=$target/generated-sources/aapt
rm -rf "$generated"
mkdir -p "$generated" $target/classes $target/test-classes/com/android/tools
resources=(-S src/main/res)
packages=()
for aar in $target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d $target/classes; fi
    if [ -d "$dir/res" ]; then
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml "${resources[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$generated" -F $target/app.ap_
cat > $target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/$target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.velleto.colregs
PROPERTIES
