#!/bin/bash
# Android build steps that Maven has no plugin for here (Debian's aapt, AAR unpacking).
#   android.sh libs AAR_DIR LIB_DIR CLASSES_DIR   unpack each AAR into LIB_DIR/aar/<name>, copy its res/
#       through the aapt 10 filter into LIB_DIR/res/<name>, list the packages of AARs with a non-empty
#       R.txt in LIB_DIR/packages.txt, unzip classes.jar and libs/*.jar into CLASSES_DIR
#   android.sh aapt LIB_DIR GEN_DIR APK           compile src/main/res with the AAR resources into APK,
#       library R classes into GEN_DIR (the committed com/sylabex/v/R.java is kept, not generated);
#       the merged manifest (placeholders filled) is written beside APK as AndroidManifest.xml
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

filter_res() { # $1 source res dir, $2 target res dir
  local src=$1 dst=$2 d f
  for d in "$src"/*/; do
    d=${d%/}; local q=${d##*/}
    [[ $q =~ -v3[0-9]($|-) ]] && continue
    mkdir -p "$dst/$q"
    for f in "$d"/*; do
      case $q in
        values*) perl -0pe '
            s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/<macro name="([^"]*)">(.*?)<\/macro>/<item type="macro" name="$1">$2<\/item>/gs;
            s/<attr (format="[^"]*" )?name="android:([^"]*)"( format="[^"]*")?/<attr name="android:$2"/g;
            s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
            s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar"\/>/g;
            s/\s*<item name="android:lStar">[^<]*<\/item>//g;
          ' "$f" > "$dst/$q/${f##*/}" ;;
        *) if [[ $f == *.xml ]]; then
             perl -pe 's/"\@id\//"\@+id\//g; s/\s+android:lStar="[^"]*"//g' "$f" > "$dst/$q/${f##*/}"
           else cp "$f" "$dst/$q/"; fi ;;
      esac
    done
  done
}

case $1 in
libs)
  aars=$2 lib=$3 classes=$4
  rm -rf "$lib"; mkdir -p "$lib/aar" "$lib/res/_local/values" "$classes"
  echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$lib/res/_local/values/attrs.xml"
  : > "$lib/packages.txt"
  for a in "$aars"/*.aar; do
    n=$(basename "$a" .aar); u=$lib/aar/$n
    unzip -q -o "$a" -d "$u"
    [ -f "$u/classes.jar" ] && unzip -q -o "$u/classes.jar" -d "$classes"
    for j in "$u"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
    if [ -d "$u/res" ] && [ -n "$(ls -A "$u/res")" ]; then filter_res "$u/res" "$lib/res/$n"; fi
    if [ -s "$u/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$u/AndroidManifest.xml" | head -1 >> "$lib/packages.txt"
    fi
  done ;;
aapt)
  lib=$2 gen=$3 apk=$4
  rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
  # as the manifest merger would: fill ${packageName}; aapt 10 (API 29) knows no android:dataExtractionRules
  manifest=$(dirname "$apk")/AndroidManifest.xml
  perl -pe 's/\$\{packageName\}/com.sylabex.v/g; s/\s*android:dataExtractionRules="[^"]*"//' \
    src/main/AndroidManifest.xml > "$manifest"
  args=()
  for r in "$lib"/res/*/; do args+=(-S "${r%/}"); done
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
    -S src/main/res "${args[@]}" -I "$FRAMEWORK" \
    --extra-packages "$(sort -u "$lib/packages.txt" | grep -vx com.sylabex.v | paste -sd:)" \
    -J "$gen" -F "$apk"
  rm -f "$gen/com/sylabex/v/R.java" ;;
*) echo "usage: $0 libs|aapt ..." >&2; exit 2 ;;
esac
