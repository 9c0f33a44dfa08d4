#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar,
# adds their classes to target/classes, and compiles their res with the app's by Debian's aapt
# into R (target/generated-sources/r) and the resource apk that Robolectric reads.
set -e
cd target
res=""
packages=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d classes
    fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    --extra-packages "${packages#:}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F blagues.ap_
