#!/bin/bash
# 1) unpacks every target/aar-files/*.aar (copied there by maven-dependency-plugin) to target/aars/<name>/
#    and target/aar-files-test/*.aar (robolectric's androidx.test AARs) to target/aars-test/<name>/
# 2) compiles src/main/res together with the res/ folders of every AAR into
#    target/res-gen/resources.ap_ and R.java files (app package + one per library package).
# Usage: aapt-package.sh <basedir> <app-package>
set -euo pipefail
BASE="$1"; APP_PKG="$2"
T="$BASE/target"; OUT="$T/res-gen"; GEN="$T/generated-sources/r"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$OUT" "$GEN" "$T/aars" "$T/aars-test"; mkdir -p "$OUT" "$GEN"
for set in aars aars-test; do
  mkdir -p "$T/$set"
  for f in "$T/${set/aars/aar-files}"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/$set/$(basename "$f" .aar)"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
  done
done
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
# every unpacked AAR = a directory holding AndroidManifest.xml
while IFS= read -r man; do
  d=$(dirname "$man")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done < <(find "$T/aars" -name AndroidManifest.xml | sort)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# assets go inside the .ap_ (Robolectric 4.18 reads no separate assets folder)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package "$APP_PKG" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_"
